/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * Radio behaviour for its check boxes; when the user selects one, the group's event is published.
 */
package daltevex.objava3;

import java.awt.CheckboxGroup;

public class SimCheckboxGroup extends CheckboxGroup {

  final String eventName;

  public SimCheckboxGroup(String eventName) {
    this.eventName = eventName;
  }
}
