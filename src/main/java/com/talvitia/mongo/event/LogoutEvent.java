/*
 * An event with no data; its type alone is the whole message.
 */
package com.talvitia.mongo.event;

public class LogoutEvent {
}
