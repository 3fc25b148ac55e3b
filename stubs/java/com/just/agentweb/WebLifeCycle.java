// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb.WebLifeCycle): the WebView follows the
// activity's pause, resume and destroy.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
