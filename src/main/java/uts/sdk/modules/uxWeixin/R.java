package uts.sdk.modules.uxWeixin;

public final class R {
    private R() {}

    public static final class xml {
        public static int file_paths = 0x7f120001;

        private xml() {}
    }
}
