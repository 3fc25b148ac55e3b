/*
 * Maps any Throwable from a request into a ResponeThrowable that carries an ERROR code and a
 * message read from string resources. handleException tests the exception type in a fixed order,
 * and the first match decides the code and the message. Anything unmatched becomes UNKNOWN and has
 * its stack trace printed.
 */
package com.rennofen.user.core.http;

import android.net.ParseException;

import com.rennofen.user.core.R;
import com.blankj.utilcode.util.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * Error codes for client-side failures; UNKNOWN has the value 1000, the same value
     * CallbackObserver treats as an expired-login server code.
     */
    class ERROR {
            /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

    }

    /** 对应HTTP的状态码 */
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_SERVICE_UNAVAILABLE = 503;
    private static final int HTTP_GATEWAY_TIMEOUT = 504;
    private static final int HTTP_TIMEOUT = 408;
    private static final int HTTP_SERVER_ERROR = 500;


    /**
     * Inner, non-static class, so an instance needs an enclosing ExceptionHandle; handleException
     * copies its code and message fields into the result.
     */
    public  class ServerException extends RuntimeException {
        public int code;
        public String message;
    }


    /**
     * message is a public field separate from Throwable.getMessage(); constructors taking a
     * Throwable leave it null, so handleException sets it after construction.
     */
    public static class ResponeThrowable extends Exception {
        public Object data;
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Leaves code at 0 and passes no message to the superclass.
         */
        public ResponeThrowable(String message){
            this.message = message;
        }

        public ResponeThrowable(int code, String message){
            super(message);
            this.code = code;
            this.message = message;
        }

        public ResponeThrowable(int code, String message, Object data){
            super(message);
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpExc = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);

            // Every status, listed or not, falls through to default, so all HttpExceptions get
            // code 1003 and the same network message; the status stays readable through the
            // wrapped cause.
            switch (httpExc.code()) {
                case HTTP_UNAUTHORIZED:
                case HTTP_FORBIDDEN:
                case HTTP_NOT_FOUND:

                case HTTP_BAD_GATEWAY:
                case HTTP_SERVICE_UNAVAILABLE:
                case HTTP_GATEWAY_TIMEOUT:
                case HTTP_TIMEOUT:
                case HTTP_SERVER_ERROR:
                default:
                    ex.message = Utils.getApp().getString(R.string.http_error_net);        //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JSONException
                || e instanceof JsonParseException
                || e instanceof ParseException) {
            // JSON, Gson and android.net.ParseException failures all map to PARSE_ERROR 1001.
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_parse);
            return ex;
        } else if (e instanceof ConnectException) {
            // A refused or failed connection maps to NETWORD_ERROR 1002, distinct from the 1003
            // given to HTTP status errors.
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_connect);
            return ex;


        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_ssl);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            // Both timeout types, this one and SocketTimeoutException below, share TIMEOUT_ERROR
            // 1006 and the same message.
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_timeout);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_timeout);
            return ex;
        } else {
            // Fallback for any other type; it prints the stack trace of the new wrapper, whose
            // cause is the original exception.
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = Utils.getApp().getString(R.string.http_error_unknow);
            ex.printStackTrace();
            return ex;
        }
    }
}
