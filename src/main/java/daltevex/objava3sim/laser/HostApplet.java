/*
 * Applet entry point: its only job is to create the simulator's Host and pass itself as the host
 * container.
 */
package daltevex.objava3sim.laser;

import java.awt.Dimension;

import daltevex.objava3.HostPanel;
import daltevex.objava3.SimApplet;

/** The HostApplet class. This is standard OBJAVA3 applet class*/
public class HostApplet extends SimApplet {
/** The only necessary method which creates a new Host object for the simulator. */
	public HostPanel createHost() {
		// The Dimension is the size of the Host, the same as the applet's.
		return new Host( this, new Dimension( 415, 305 ) ); //returns a new instance of THIS (!) simulator
		}
	}
