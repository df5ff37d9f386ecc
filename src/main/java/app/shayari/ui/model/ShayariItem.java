package app.shayari.ui.model;

/**
 * One quote shown as a row of the quote lists and as a page of the full quote screen.
 */
public class ShayariItem {
    /**
     * Null until setShayari is called; the adapter shows whatever this holds.
     */
    public String shayari;

    public String getShayari() {
        return shayari;
    }

    public void setShayari(String shayari) {
        this.shayari = shayari;
    }
}
