// Stand-in for the InMobi ads SDK's checked exception (the served SDK has other calls).
package com.a.a.a;

public class e_2 extends Exception {

    public e_2(String message) {
        super(message);
    }
}
