/*
 * The two modes that changeScreenMode takes: Full asks for sensor landscape, Small for portrait.
 */
package com.talvitia.mongo.widget.videoPlayer;

public enum AliyunScreenMode {
    Small, Full
}
