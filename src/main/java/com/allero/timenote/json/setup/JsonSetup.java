package com.allero.timenote.json.setup;

import O000O0O00OO0OOO0OO0.O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOO0O.O000O0O00OO0OOO0O0O_2;

/**
 * Holds no state; constructing it performs the setup.
 */
public class JsonSetup {
    public JsonSetup() {
        // Instantiated only for the side effects of its construction
        new O000O0O00OO0OOO0O0O_2();
    }
}
