/*
 * Stand-in for umeng push's UmengNotificationClickHandler (see PushAgent): no notification is shown,
 * so none is clicked.
 */
package com.umeng.message;

public class UmengNotificationClickHandler {
}
