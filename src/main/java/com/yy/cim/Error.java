/*
 * Immutable error value carrying an integer code, a description and an optional extra object.
 * Codes are grouped in blocks of a thousand, and getCategory maps a code to its block by scanning
 * the half-open ranges in RANGES in order. The Code annotation lists the known constants for lint
 * checks only. The constructor accepts any int, and RPCSetUserTags uses this to pass codes that
 * come from the server.
 */
package com.yy.cim;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public final class Error {

    @IntDef({Code.Success,

            Code.ClientExceptions,
                Code.Uninitialized,
                Code.InvalidParameters,
                Code.IOError,
                Code.NetworkNotFound,
                Code.OperationTimeout,
                Code.ConnectionTimeout,
                Code.ConnectionFailed,
                Code.Throttling,
                Code.Unauthorized,

            Code.ProtocolExceptions,
                Code.InvalidContent,
                Code.InvalidToken,
                Code.ExpiredToken,
                Code.ResourceNotFound,
                Code.ResourceAlreadyExist,
                Code.LimitExceeded,
                Code.MessageSizeLimitExceeded,

                Code.AccessDenied,
                Code.Blacklisted,

            Code.InternalServerExceptions,
                Code.ServiceUnavailable,

            Code.UndefinedExceptions
    })
    public @interface Code {
        int Success = 0;

        // Client Exceptions
        int ClientExceptions = 1000;
        int Uninitialized = 1001;
        int InvalidParameters = 1002;
        int IOError = 1003;
        int NetworkNotFound = 1004;
        int OperationTimeout = 1005;
        int ConnectionTimeout = 1006;
        int ConnectionFailed = 1007;
        int Throttling = 1008;
        int Unauthorized = 1009;

        // Protocol Exceptions
        int ProtocolExceptions = 2000;
        int InvalidContent = 2001;
        int InvalidToken = 2002;
        int ExpiredToken = 2003;
        int ResourceNotFound = 2004;
        int ResourceAlreadyExist = 2005;
        int LimitExceeded = 2006;
        int MessageSizeLimitExceeded = 2007;

        // Access Denied Exceptions
        int AccessDenied = 3000;
        int Blacklisted = 3001;

        // Internal Server Exceptions
        int InternalServerExceptions = 4000;
        int ServiceUnavailable = 4001;

        // Undefined Exceptions
        int UndefinedExceptions = -1;
    }

    /**
     * UndefinedExceptions is also what getCategory returns for every code outside 0 to 4999,
     * including the -1 constant.
     */
    public enum Category {
        Success,
        ClientExceptions,
        ProtocolExceptions,
        AccessDeniedExceptions,
        ServerExceptions,
        UndefinedExceptions
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Object getExtra() {
        return extra;
    }

    public Error(@Code int code, @NonNull String description) {
        this(code, description, null);
    }

    public Error(@Code int code, @NonNull String description, @Nullable Object extra) {
        this.code = code;
        this.description = description;
        this.extra = extra;
    }

    /**
     * Example: 2005 fails the first two ranges, matches [2000, 3000) and yields
     * ProtocolExceptions; 5000 or -1 matches no range and falls through to UndefinedExceptions.
     */
    public Category getCategory() {
        for (ErrorRange r : RANGES) {
            if (r.matches(code)) {
                return r.category;
            }
        }

        return Category.UndefinedExceptions;
    }

    @Override
    public String toString() {
        // Calls getCategory on each call, so the category shown always follows the stored code.
        return "Error{" +
                "code=" + code + "(" + getCategory() + ")" +
                ", desc='" + description + '\'' +
                ", extra=" + extra +
                '}';
    }

    private final @Code
    int code;

    private final @NonNull
    String description;

    /**
     * RPCSetUserTags puts the parsed response or the parse exception here.
     */
    private final @Nullable
    Object extra;

    // ------------------------------------------------------
    // ERROR_RANGES
    // ------------------------------------------------------
    private final static class ErrorRange {
        final int minCode;
        final int maxCode;
        final Category category;

        ErrorRange(int minCode, int maxCode, Category category) {
            this.minCode = minCode;
            this.maxCode = maxCode;
            this.category = category;
        }

        /**
         * The lower bound is inclusive and the upper bound exclusive, so ranges that share a
         * boundary never both match; 1000 belongs to ClientExceptions, not Success.
         */
        boolean matches(int errCode) {
            return (minCode <= errCode) && (errCode < maxCode);
        }
    }

    /**
     * Built with a double-brace initializer, which creates an anonymous ArrayList subclass. The
     * ranges run without gaps from 0 to 5000 in insertion order; the last upper bound, 5000, is a
     * literal rather than a Code constant.
     */
    private static ArrayList<ErrorRange> RANGES = new ArrayList<ErrorRange>() {
        {
            add(new ErrorRange(Code.Success, Code.ClientExceptions, Category.Success));
            add(new ErrorRange(Code.ClientExceptions, Code.ProtocolExceptions, Category.ClientExceptions));
            add(new ErrorRange(Code.ProtocolExceptions, Code.AccessDenied, Category.ProtocolExceptions));
            add(new ErrorRange(Code.AccessDenied, Code.InternalServerExceptions, Category.AccessDeniedExceptions));
            add(new ErrorRange(Code.InternalServerExceptions, 5000, Category.ServerExceptions));
        }
    };
}
