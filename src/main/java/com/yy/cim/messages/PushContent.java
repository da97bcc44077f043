/*
 * Holds the title, content text, action payload and avatar shown for a push, in final fields of a
 * Serializable value. Instances come only from makePushContent, which returns null when a size
 * limit is exceeded, so callers must check the result.
 */
package com.yy.cim.messages;

import android.support.annotation.Nullable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 推送内容
 */
public class PushContent implements Serializable {
    /**
     * 标题最大字节数
     */
    public static final int MaxTitleChars = 32;
    /**
     * 推送内容最大字节数
     */
    public static final int MaxContentChars = 100;
    /**
     * 用于动作的，荷载(Payload)最大字节数
     */
    public static final int MaxPayloadBytes = 2 * 1024;

    @SuppressWarnings("unused")
    private static final long serialVersionUID = 6596829940449160050L;
    private final String mTitle;
    private final String mContent;
    private final byte[] mPayload;
    private final String mAvatar;

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    public String getAvatar() {
        return mAvatar;
    }

    @Nullable
    public static PushContent makePushContent(String title, String content, byte[] payload, String avatar) {
        // Limits are counted in bytes of the default charset (UTF-8 on Android) and are exclusive.
        // A 31-byte title passes and a 32-byte one fails, so ten CJK characters at 3 bytes each
        // (30) pass but eleven (33) fail. A null title, content or payload throws
        // NullPointerException, and avatar is not checked.
        boolean valid = title.getBytes().length < MaxTitleChars
                && content.getBytes().length < MaxContentChars
                && payload.length < MaxPayloadBytes;
        return valid ? new PushContent(title, content, payload, avatar) : null;
    }

    @Override
    public String toString() {
        return "PushContent{" +
                "title='" + mTitle + '\'' +
                ", content='" + mContent + '\'' +
                ", avatar=" + mAvatar +
                ", payload=" + Arrays.toString(mPayload) +
                '}';
    }

    private PushContent(String title, String content, byte[] payload, String avatar) {
        mTitle = title;
        mContent = content;
        mPayload = payload;
        mAvatar = avatar;
    }
}
