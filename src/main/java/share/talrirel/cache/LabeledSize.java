/*
 * Holds a width and height fixed at construction, plus a label that can be absent or replaced
 * through setLabel.
 */
package share.talrirel.cache;

public class LabeledSize {
    private int width;
    private int height;
    private String label;

    /**
     * Leaves label null until setLabel is called.
     */
    public LabeledSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getHeight() {
        return height;
    }

    public LabeledSize(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }
}
