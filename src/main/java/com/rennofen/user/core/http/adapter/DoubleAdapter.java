/*
 * Gson TypeAdapter that reads Double values leniently and writes them unchanged. JSON null becomes
 * 0.0 instead of null.
 */
package com.rennofen.user.core.http.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Double / double 字段的解析: null 与空字符串读作 0, 数字字符串按数字读取。
 */
public class DoubleAdapter extends TypeAdapter<Double> {

    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }

    @Override
    public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0D;
        }
        if (in.peek() == JsonToken.STRING) {
            String text = in.nextString().trim();
            // Example: " 3.5 " trims to 3.5 and "" gives 0. A non-numeric string such as "abc"
            // makes parseDouble throw NumberFormatException.
            return text.isEmpty() ? 0D : Double.parseDouble(text);
        }
        // For any other token nextDouble decides; a boolean, object or array makes it throw.
        return in.nextDouble();
    }
}
