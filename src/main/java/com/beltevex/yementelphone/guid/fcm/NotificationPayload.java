package com.beltevex.yementelphone.guid.fcm;

import com.lorbera.yementelphone.models.ContentEntity;

/** What a pushed message shows: its texts, its type ("place", "news" or other) and its item. */
public final class NotificationPayload {

    public String title;
    public String body;
    public String type;
    public ContentEntity content;
}
