/*
 * Event object holding one public string message.
 */
package com.valrania.yxmclient.utils;

public class MessageEvent {
	public String message ;
	
	public MessageEvent(String message){
		this.message = message;
	}
	
}
