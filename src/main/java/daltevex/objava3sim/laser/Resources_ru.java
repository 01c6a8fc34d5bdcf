/*
 * Russian locale bundle with the same keys as Resources. Its values are written as Unicode
 * escapes, which keeps the source file ASCII, and they use the same markup structure as the
 * default strings. The class extends ListResourceBundle directly rather than Resources, so the
 * Java class supplies every key itself.
 */
package daltevex.objava3sim.laser;

import java.util.ListResourceBundle;

/** The ru settings of locale data. */
public class Resources_ru extends ListResourceBundle {
/**
 * Each key here must match a key of Resources and the getString calls in Host and OutputBox, or
 * the lookup for this locale will not find the Russian entry.
 */
static final Object[][] contents = {
	{ "MODE", "\u0440\u0435\u0436\u0438\u043c" },
	{ "MODE1", "\u041f\u043e\u0433\u043b\u043e\u0449\u0435\u043d\u0438\u0435" },		//"Поглощение"
	{ "MODE2", "\u0421\u043f\u043e\u043d\u0442\u0430\u043d\u043d\u043e\u0435 \u0438\u0437\u043b\u0443\u0447\u0435\u043d\u0438\u0435" },		//"Спонтанное излучение"
	{ "MODE3", "\u0412\u044b\u043d\u0443\u0436\u0434\u0435\u043d\u043d\u043e\u0435 \u0438\u0437\u043b\u0443\u0447\u0435\u043d\u0438\u0435" },		//"Вынужденное излучение"
	{ "MODE4", "\u0423\u0441\u0438\u043b\u0438\u0442\u0435\u043b\u044c \u0441\u0432\u0435\u0442\u0430" },		//"Усилитель света"
//метки счета
	{ "INPUT PHOTONS COUNT LABEL", "\\color{black}{\\plain{\\italic{N}_{{\u0432\u0445}} \\: \\longminus \\: \u0447\u0438\u0441\u043b\u043e \\: \u0444\u043e\u0442\u043e\u043d\u043e\u0432 \\: \u043d\u0430 \\: \u0432\u0445\u043e\u0434\u0435}}" },
	{ "OUTPUT PHOTONS COUNT LABEL", "\\color{black}{\\italic{N}_{{\u0432\u044b\u0445}} \\: \\longminus \\: \u0447\u0438\u0441\u043b\u043e \\: \u0444\u043e\u0442\u043e\u043d\u043e\u0432 \\: \u043d\u0430 \\: \u0432\u044b\u0445\u043e\u0434\u0435}" },
	{ "PUMP LEVEL LABEL", "\\color{black}{\\italic{P} \\:\\,  \\longminus \\: \u0443\u0440\u043e\u0432\u0435\u043d\u044c \\: \u043d\u0430\u043a\u0430\u0447\u043a\u0438}" },
//метки значений
	{ "INPUT PHOTONS COUNT", "\\color{black}{\\italic{N}_{  { \\plain { \u0432\u0445 } } } \\: = \\: }" },
	{ "OUTPUT PHOTONS COUNT", "\\color{black}{\\italic{N}_{  {  \\plain{ \u0432\u044b\u0445} } } \\: = \\: }" },
	{ "AMP", "\\color{black}{\\italic{K} \\: = \\: \\italic{N}_{\\plain{\u0432\u044b\u0445}} / \\italic{N}_{\u0432\u0445} \\: =\\,}" }
	};
	/**
	 * Returns the shared static table itself, exactly as Resources does.
	 */
	public Object[][] getContents() { return contents; }
	}
