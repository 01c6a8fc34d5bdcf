/*
 * Stand-in for the OBJAVA3 framework, which can't be had: written from its callers in this repo.
 * The run/stop and reset buttons of a host. Run calls the host's onModeChange(1) and turns into
 * stop, stop calls onModeChange(2) and turns back into run, reset calls onModeChange(3).
 */
package daltevex.objava3;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Point;

public class RSRButtons {

  private static final String RUN = "Run", STOP = "Stop";

  public RSRButtons(SimWindow window, Point runPosition, Point resetPosition) {
    HostPanel host = window.getHost();
    Button run = new Button(RUN), reset = new Button("Reset");
    run.setFont(SimConfig.CONTROL_FONT);
    reset.setFont(SimConfig.CONTROL_FONT);
    run.addActionListener(e -> {
      boolean running = run.getLabel().equals(STOP);
      run.setLabel(running ? RUN : STOP);
      host.onModeChange(running ? 2 : 1);
    });
    reset.addActionListener(e -> {
      run.setLabel(RUN);
      host.onModeChange(3);
    });
    window.addControl(run, runPosition, new Dimension(64, 22));
    window.addControl(reset, resetPosition, new Dimension(64, 22));
  }
}
