package daltevex.objava3sim.laser;

/** The en_US setttings of locale data. */
	public class Resources_en_US extends Resources {
	}
