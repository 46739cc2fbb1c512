/*
 * Builds errors reported under the GMA domain. The varargs constructor defaults to
 * SCAR_NOT_PRESENT with no message. The two factories format a placement message, then pass the
 * type, the message, the placement id, the query id and the message again.
 */
package com.unity3d.scar.adapter.common;

import scarmeta.AdMetadata;

public final class ScarGmaError extends AdsError {
    public ScarGmaError(Object... args) {
        super(AdErrorType.SCAR_NOT_PRESENT, null, args);
    }

    /**
     * Both factories read placementId and queryId from metadata, so a null metadata throws
     * NullPointerException.
     */
    public static ScarGmaError adNotLoaded(AdMetadata metadata) {
        String format = String.format("Cannot show ad that is not loaded for placement %s", metadata.placementId);
        return new ScarGmaError(AdErrorType.AD_NOT_LOADED_ERROR, format, metadata.placementId, metadata.queryId, format);
    }

    public static ScarGmaError queryNotFound(AdMetadata metadata) {
        String format = String.format("Missing queryInfoMetadata for ad %s", metadata.placementId);
        return new ScarGmaError(AdErrorType.QUERY_NOT_FOUND_ERROR, format, metadata.placementId, metadata.queryId, format);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    public ScarGmaError(AdErrorType type, String message, Object... args) {
        super(type, message, args);
    }
}
