/*
 * Gson TypeAdapter that reads String fields leniently and writes them unchanged. JSON null becomes
 * "" instead of null.
 */
package com.rennofen.user.core.http.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String 字段的解析: null 读作空字符串, 数字与布尔值按文本读取。
 */
public class StringAdapter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        // nextString accepts strings and numbers but throws on booleans, so a boolean is turned
        // into the text "true" or "false" here.
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // A number such as 12.0 comes back as its literal text; an object or array throws.
        return in.nextString();
    }
}
