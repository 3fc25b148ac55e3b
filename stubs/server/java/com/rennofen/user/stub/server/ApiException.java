package com.rennofen.user.stub.server;

/**
 * Stand-in for the app's backend: a refusal, answered as the envelope {"code":code,"msg":msg}.
 */
public class ApiException extends RuntimeException {

    /** No valid login token on a member endpoint. */
    public static final String NEED_LOGIN = "1000";
    /** The request is refused (bad input, wrong password, wrong state). */
    public static final String REFUSED = "400";
    /** Unknown endpoint or record. */
    public static final String NOT_FOUND = "404";

    public final String code;
    /** Sent as the envelope's data with the refusal (null: none). */
    public final Object data;

    public ApiException(String code, String msg) {
        this(code, msg, null);
    }

    public ApiException(String code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    public static ApiException refuse(String msg) {
        return new ApiException(REFUSED, msg);
    }

    public static ApiException notFound(String msg) {
        return new ApiException(NOT_FOUND, msg);
    }

    public static ApiException needLogin() {
        return new ApiException(NEED_LOGIN, "请先登录");
    }
}
