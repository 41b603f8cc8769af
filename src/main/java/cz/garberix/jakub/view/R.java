package cz.garberix.jakub.view;

public final class R {
    private R() {}

    public static final class id {
        public static final int dataBinding = 0x7F0A0094;
        public static final int onAttachStateChangeListener = 0x7F0A0189;
        public static final int onDateChanged = 0x7F0A018A;
        public static final int textWatcher = 0x7F0A022B;

        private id() {}
    }
}
