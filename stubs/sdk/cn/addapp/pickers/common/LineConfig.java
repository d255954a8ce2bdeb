// Stand-in for AndroidPicker (cn.addapp.pickers.common.LineConfig): the divider line settings of a wheel.
package cn.addapp.pickers.common;

/**
 * Setters only store values here; nothing reads them back.
 */
public class LineConfig {

    private int color = 0xFF83CDE6;
    private int alpha = 220;
    private float thick = 1;
    private boolean shadowVisible = false;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setThick(float thick) {
        this.thick = thick;
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }
}
