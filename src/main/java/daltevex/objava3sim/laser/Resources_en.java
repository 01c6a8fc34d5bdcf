package daltevex.objava3sim.laser;

/** A definition for the en standard locale; it just inherits from the generic Resources class. */
	public class Resources_en extends Resources {
	}
