// Stand-in for the app builder's runtime (i.runlibrary.app.工具), written from the app's calls: the
// Chinese-named alias of gj.
package i.runlibrary.app;

public class 工具 {
    private final gj gj;

    public 工具(AppInfo ai) {
        gj = new gj(ai);
    }

    public void 输出(String text) {
        gj.sc(text);
    }
}
