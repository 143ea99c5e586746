// Stand-in for the InMobi ads SDK's ad placement configuration (the served SDK has other calls).
package com.a.a.a;

public final class d_2 {

    final String placementId;

    private d_2(String placementId) {
        this.placementId = placementId;
    }

    /** The configuration of an ad placement; an empty placement id is refused. */
    public static d_2 a(String placementId) throws e_2 {
        if (placementId == null || placementId.isEmpty()) {
            throw new e_2("No placement id");
        }
        return new d_2(placementId);
    }
}
