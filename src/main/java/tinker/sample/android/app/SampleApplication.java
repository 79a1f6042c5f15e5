package tinker.sample.android.app;

import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * Tinker application entry; delegates to com.dralenex.test.SampleApplicationLike
 * and loads patches with com.tencent.tinker.loader.TinkerLoader.
 */
public class SampleApplication extends TinkerApplication {

    /**
     * The delegate and loader are given as class-name strings resolved at runtime, so renaming
     * either class means updating these strings.
     */
    public SampleApplication() {
        super(7, "com.dralenex.test.SampleApplicationLike",
            "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
