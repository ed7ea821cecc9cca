package uts.sdk.modules.xtfMicrecorder;

public final class R {
    private R() {}
}
