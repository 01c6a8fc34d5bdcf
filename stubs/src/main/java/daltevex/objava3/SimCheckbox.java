/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * An AWT check box on the host's screen; in a group it is a radio box, and selecting it publishes
 * the group's event.
 */
package daltevex.objava3;

import java.awt.Checkbox;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ItemEvent;

public class SimCheckbox extends Checkbox {

  /** font: the label's font, or null for SimConfig.CONTROL_FONT. */
  public SimCheckbox(SimWindow window, Point position, Dimension size, boolean state, String label,
                     Font font, SimCheckboxGroup group) {
    super(label, state, group);
    setFont(font != null ? font : SimConfig.CONTROL_FONT);
    if (group != null)
      addItemListener(e -> {
        if (e.getStateChange() == ItemEvent.SELECTED) window.publishEvent(group.eventName, this);
      });
    window.addControl(this, position, size);
  }
}
