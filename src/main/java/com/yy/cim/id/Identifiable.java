/*
 * Gives an addressable entity one long id, read through getId.
 */
package com.yy.cim.id;

public interface Identifiable {
    long getId();
}
