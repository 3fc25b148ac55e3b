/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package com.rennofen.user.mrb.ui.msg.adapter;

public class HomeMessageAdapter   {

}
