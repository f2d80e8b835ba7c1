/*
 * Declares a single callback, messageReceived, that receives one message string.
 */
package com.torvalin.nicknameforgamers;

public interface MessageListener {
	void messageReceived(String message);
}
