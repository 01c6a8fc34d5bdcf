/*
 * Default locale strings for the simulator, looked up by key through Data.RECOURCE_BUNDLE. MODE1
 * to MODE4 label the four mode checkboxes in index order. The other entries are markup strings
 * passed to the text blocks of OutputBox and Host. Resources_en and Resources_en_US extend this
 * class without adding entries.
 */
package daltevex.objava3sim.laser;

import java.util.ListResourceBundle;

public class Resources  extends  ListResourceBundle {
/**
 * Keys must match the getString calls exactly, including spaces and case.
 */
static final Object[][] contents = {
	{ "MODE", "mode" },
	{ "MODE1", "Absorption" },
	{ "MODE2", "Spontaneous emission" },
	{ "MODE3", "Induced emission" },
	{ "MODE4", "Light amplifier" },
//метки счета
	{ "INPUT PHOTONS COUNT LABEL", "\\color{black}{\\plain{\\italic{N}_{{in}} \\: \\longminus \\: input \\: photons \\: count}}" },
	{ "OUTPUT PHOTONS COUNT LABEL", "\\color{black}{\\italic{N}_{{out}} \\: \\longminus \\: output \\: photons \\: count}" },
	{ "PUMP LEVEL LABEL", "\\color{black}{\\italic{P} \\:  \\longminus \\: pump \\: level}" },
//метки значений
	{ "INPUT PHOTONS COUNT", "\\color{black}{\\italic{N}_{  { \\plain { in } } } \\: = \\: }" },
	{ "OUTPUT PHOTONS COUNT", "\\color{black}{\\italic{N}_{  {  \\plain{ out} } } \\: = \\: }" },
	{ "AMP", "\\color{black}{\\italic{K} \\: = \\: \\italic{N}_{\\plain{out}} / \\italic{N}_{in} \\: = \\,}" }
	};
	/**
	 * Returns the shared static table itself.
	 */
	public Object[][] getContents() { return contents; }
	}
