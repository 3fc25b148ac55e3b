/*
 * Stand-in for umeng push's UmengMessageHandler (see PushAgent): no message arrives, so it has
 * nothing to handle.
 */
package com.umeng.message;

public class UmengMessageHandler {
}
