// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb.IUrlLoader).
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);

    void reload();
}
