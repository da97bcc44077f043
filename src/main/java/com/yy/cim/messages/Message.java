package com.yy.cim.messages;

/**
  * 某消息类，当前仅有一个实现 (@see ChatMessage)
 */
public interface Message {
}
