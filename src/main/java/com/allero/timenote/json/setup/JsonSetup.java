package com.allero.timenote.json.setup;

import com.google.gson.Gson;

/**
 * Holds no state; constructing it performs the setup.
 */
public class JsonSetup {
    public JsonSetup() {
        // Instantiated only for the side effects of its construction
        new Gson();
    }
}
