package app.ui2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

/**
 * Picks a colour with three gauges; red, green and blue follow the gauges, and target says which
 * colour the owner sets from them.
 */
public final class ColorPicker extends Form implements ItemStateListener {
    public int target;
    public int red;
    public int green;
    public int blue;

    private final Gauge redGauge;
    private final Gauge greenGauge;
    private final Gauge blueGauge;
    private final ImageItem swatch;

    public ColorPicker(Settings owner, int red, int green, int blue) {
        super(Localizer.getString(13));
        redGauge = new Gauge("R", true, 255, red);
        greenGauge = new Gauge("G", true, 255, green);
        blueGauge = new Gauge("B", true, 255, blue);
        swatch = new ImageItem(Localizer.getString(13), null, ImageItem.LAYOUT_DEFAULT, null);
        append(redGauge);
        append(greenGauge);
        append(blueGauge);
        append(swatch);
        setItemStateListener(this);
        itemStateChanged(null);
    }

    // MicroEmulator tells the form of a gauge move only when select is pressed on it, so the
    // fields are read again before the owner's listener sees a command.
    public void setCommandListener(final CommandListener listener) {
        super.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                itemStateChanged(null);
                listener.commandAction(c, d);
            }
        });
    }

    public final void itemStateChanged(Item item) {
        red = redGauge.getValue();
        green = greenGauge.getValue();
        blue = blueGauge.getValue();
        Image image = Image.createImage(48, 16);
        Graphics graphics = image.getGraphics();
        graphics.setColor(red, green, blue);
        graphics.fillRect(0, 0, 48, 16);
        swatch.setImage(Image.createImage(image));
    }
}
