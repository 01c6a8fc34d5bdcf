/*
 * Builds the laser simulator's screen and ties its windows, controls and the static Atom and
 * Photon models together through named events. The constructor lays out the windows from the panel
 * size, sets the initial Atom mode, creates the four mode checkboxes, and then subscribes one
 * handler each to "MODE", "POWER EVENT", "PHOTONS COUNT" and "ATOMS EVENT". onCreate starts a
 * SimTimer on the panel's event publisher, and destroy stops it. onModeChange reacts to run, stop
 * and reset by locking or unlocking the controls and clearing the models. The pump label, pump
 * spin box and amplification window are shown only in mode 3.
 */
package daltevex.objava3sim.laser;

import java.awt.Dimension;
import java.awt.Point;

import daltevex.objava3.EventSubscriber;
import daltevex.objava3.HostContainer;
import daltevex.objava3.HostPanel;
import daltevex.objava3.RSRButtons;
import daltevex.objava3.SimCheckbox;
import daltevex.objava3.SimCheckboxGroup;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimTimer;
import daltevex.objava3.SpinBox;

/** The <b>Host</b> class of the simulator.
	It maintains all visual elements (windows and controls) and handles user's events.
	The class extends HostPanel, the basic abstract class in the OBJAVA3 system. */
public class Host extends HostPanel {
	/**
	 * Created and started in onCreate, so it is null until then; destroy stops it and sets it back
	 * to null.
	 */
	private SimTimer timer;
	private Diagram diagramWindow;
	private Action actionWindow;
	private OutputBox outputWindow;
	private AmpBox ampWindow;
	private SimCheckboxGroup checkBoxGroup;
	/**
	 * Exactly four entries, whose index is the mode number passed to actionWindow.setMode, so
	 * order must match MODE1 to MODE4.
	 */
	private SimCheckbox[] checkboxes;
	/**
	 * Together with powerMetaTeX and ampWindow, visible only in the light amplifier mode (index
	 * 3).
	 */
	private SpinBox powerControl;
	private SimMetaTeXBlock powerMetaTeX;
/** The "MODE" event handler.
Finds the selected mode checkbox, passes the mode to the atoms and the action window,
shows or hides the pump and amplification controls, resets the atoms and redraws everything. */
	protected class ModeChangeEventsHandler implements EventSubscriber {
		//поиск такого idx, при котором SimCheckbox.getState() = true
		public void receiveEvent( Object sourceObject ) {
		// If no checkbox reports true, idx stays 0 (absorption); if several do, the highest index
		// wins because later matches overwrite earlier ones.
		int idx = 0;
		for( int counter = 0; counter < 4; counter++ )
			if( checkboxes[counter].getState() == true )
				idx = counter;
		switch( idx ) {
//поглощение
			case 0: {
				Atom.setAbsorption(); //задание режима
				//сделать неотображаемыми окна накачки и усиления
				powerMetaTeX.setVisible( false );
				powerControl.setVisible( false );
				ampWindow.setVisible( false );
				actionWindow.setMode( 0 );
				}	break;
//спонтанное излучение
			case 1: {
				Atom.setSpontaneousEmission();
				//сделать неотображаемыми окна накачки и усиления
				powerMetaTeX.setVisible( false );
				powerControl.setVisible( false );
				ampWindow.setVisible( false );
				actionWindow.setMode( 1 );
				}	break;
//вынужденное излучение
			case 2: {
				Atom.setInducedEmission();
				//сделать неотображаемыми окна накачки и усиления
				powerMetaTeX.setVisible( false );
				powerControl.setVisible( false );
				ampWindow.setVisible( false );
				actionWindow.setMode( 2 );
				}	break;
//усиление света
			case 3: {
				// Shows the pump label first and repaints the whole panel with it, then shows the
				// spin box and the amplification window, which gets its own update.
				Atom.setAmplifying();
				//сделать отображаемыми окна накачки и усиления, вызвать их полную перерисовку
				powerMetaTeX.setVisible( true );
				update();
				powerControl.setVisible( true );
				ampWindow.setVisible( true );
				ampWindow.update();
				actionWindow.setMode( 3 );
				}	break;
			default: break;
			}
		// The atoms are reset after every mode switch so no state from the previous mode carries
		// over; the panel, action window and diagram are then redrawn in that order.
		Atom.reset();
		update();
		actionWindow.update();
		diagramWindow.update();
		}
	}
/** The "POWER EVENT" handler. Get the value from the SpinBox control component
and pass it to the class Atom. */
	protected class PowerEventsHandler implements EventSubscriber {
		public void receiveEvent( Object sourceObject ) {
		// The spin box value is truncated to an int before Atom receives it.
		int power = (int)powerControl.getValue();
		Atom.setPower( power );
		}
	}
/** The "PHOTONS COUNT" handler. After receiving the event, redraws the output windows */
	protected class PhotonsCountEventsHandler implements EventSubscriber {
		public void receiveEvent( Object sourceObject ) {
		// Reads the static counters that Photon keeps and publishes "PHOTONS COUNT" for.
		int ic = Photon.getInputPhotonsCount();
		int oc = Photon.getOutputPhotonsCount();
		outputWindow.setInputCount( ic );
		outputWindow.setOutputCount( oc );
		// The amplification window is only refreshed while it is shown, that is, in mode 3.
		if( ampWindow.isVisible() ) {
			ampWindow.setInputPhotonsCount( ic );
			ampWindow.setOutputPhotonsCount( oc );
			ampWindow.update();
			}
		outputWindow.update();
		}
	}
/** The "ATOMS EVENT" handler; after receiving the event, redraws the diagram window */
	protected class AtomsCountEventsHandler implements EventSubscriber {
		public void receiveEvent( Object sourceObject ) {
		diagramWindow.update();
		}
	}
/** The constructor. Creates all windows, controls and initializes them */
	public Host( HostContainer container, Dimension hostSize ) {
		// The layout below reads getSize(), so it must run after the superclass constructor.
		super( container, hostSize );
//параметры размещения окон и элементов управления
		int width = getSize().width;
		int height = getSize().height;
		int wx, wy, wsx, wsy;		//координаты и размеры окна диаграммы
		int ax, ay, asx, asy;		//то же для окна действия
		int bx, by;					//координаты кнопки "сброс"
		int rx, ry;					//координаты кнопки "пуск"
		int cbx, cby, cbsx, cbsy;	//то же для группы радиокнопок
		int ox, oy, osx, osy;		//то же для окна с выходом
		int vcx, vcy, vcsx, vcsy;	//то же для управления уровнем накачки
		int pmtx, pmty;				//координаты места появления текста о мощности: "P = "
		int awx, awy, awsx;			//то же для окна усиления
//
		int eim = Data.WINDOW_INSETS;
		int rim = 3;
		int rbsx = 64;
		int rbsy = 22;
		int dy = 6;
		int ix = eim;
		int owsyAdd = 5;
		int oipwAdd = 5;

		wx = ix;
		wy = eim;
		wsx = width - ix - eim;
		// The diagram takes the top 15% of the height and the action window roughly 44% below it,
		// separated by dy = 6.
		wsy = (int)( Data.DIAGRAM_RELATIVE_HEIGHT*height );

		ax = eim;
		ay = wsy + dy;
		asx = wsx;
		asy = (int)( Data.ACTION_RELATIVE_HEIGHT*height ) - owsyAdd;

		rx = eim;
		ry = height - rbsy - 6;
		bx = ix + eim + rbsx;
		by = ry;

		cbx = eim;
		cby = ay + eim + asy;
		// The checkbox column takes about the left 45% of the width; the output box starts near
		// that border, pulled 5 px left by oipwAdd, and takes 55% of the width plus 5.
		cbsx = (int)( (1 - Data.OUTPUTBOX_RELATIVE_WIDTH)*width - 3*eim );
		cbsy = height - 3*eim - cby - rbsy;

		ox = (int)( (1 - Data.OUTPUTBOX_RELATIVE_WIDTH)*width - eim ) - oipwAdd;
		oy = cby;
		osx = (int)( Data.OUTPUTBOX_RELATIVE_WIDTH*width ) + oipwAdd;
		osy = height - oy - rbsy - 6 - owsyAdd;

		// On the bottom row the "P =" label sits 30 px into the output box, the spin box 3 px
		// after it, and the amplification window fills from there to the right margin.
		int pmbx = 30;
		vcsx = 50;
		vcsy = 22;
		pmtx = ox + pmbx;
		vcx = pmtx + rim;
		vcy = height - rim - vcsy;

		pmty = vcy + 11;

		awx = vcx + vcsx + rim;
		awy = vcy -owsyAdd;
		awsx = ( width - eim ) - awx;
//создание окон и элементов управления
		diagramWindow = new Diagram( this, new Point( wx, wy ), new Dimension( wsx, wsy ) );
		actionWindow = new Action( this, new Point( ax, ay ), new Dimension( asx, asy ) );
		outputWindow = new OutputBox( this, new Point( ox, oy ), new Dimension( osx, osy ) );
//управление накачкой
		powerControl = new SpinBox( this, new Point( vcx, vcy-owsyAdd ), new Dimension( vcsx, vcsy ),
			Data.POWER_INIT, Data.POWER_MIN, Data.POWER_MAX, Data.POWER_STEP, Data.EVENT_POWER, Data.POWER_ACCUR );
		powerMetaTeX = new SimMetaTeXBlock( this, new Point( pmtx, pmty-6 ),
		Data.METATEX_PREFIX + " \\italic{P} \\:\\, = \\, " + Data.METATEX_POSTFIX, 34 );
//окно усиления (отображается только в режиме усиления света)
		ampWindow = new AmpBox( this, new Point( awx, awy ), new Dimension( awsx, 27 ) );
//устанавливаем режим, выбранный по умолчанию, и сбрасываем состояния атомов
		Atom.setMode( Data.INIT_MODE );
		Atom.reset();
//сделаем видимыми (невидимыми) по мере необходимости
		if( Data.INIT_MODE != 3 ) {
			powerMetaTeX.setVisible( false );
			powerControl.setVisible( false );
			ampWindow.setVisible( false );
			}
//кнопки запуска/останова (перезапуска :)
		new RSRButtons( this, new Point( rx, ry ), new Point( bx, by ) );
//кнопки управления автоматом смены режимов
		checkBoxGroup = new SimCheckboxGroup( Data.EVENT_MODE );
		int cbih = 20; //высота радиокнопки
		// Spreads the free height evenly over five gaps around four 20 px boxes; with cbsy = 88,
		// cbidy = (88 - 80) / 5 = 1.
		int cbidy = (cbsy - 4*cbih)/5;
		checkboxes = new SimCheckbox[4];
		// Only the checkbox whose index equals Data.INIT_MODE starts checked.
		checkboxes[0] = new SimCheckbox( this, new Point( cbx+3, cby + cbidy ), new Dimension( cbsx - 6, cbih ),
		( Data.INIT_MODE == 0 ), Data.RECOURCE_BUNDLE.getString( "MODE1" ), null, checkBoxGroup );
		checkboxes[1] = new SimCheckbox( this, new Point( cbx+3, cby + cbih + 2*cbidy ), new Dimension( cbsx - 6, cbih ),
		( Data.INIT_MODE == 1 ), Data.RECOURCE_BUNDLE.getString( "MODE2" ), null, checkBoxGroup );
		checkboxes[2] = new SimCheckbox( this, new Point( cbx+3, cby + 2*cbih + 3*cbidy ), new Dimension( cbsx - 6, cbih ),
		( Data.INIT_MODE == 2 ), Data.RECOURCE_BUNDLE.getString( "MODE3" ), null, checkBoxGroup );
		checkboxes[3] = new SimCheckbox( this, new Point( cbx+3, cby + 3*cbih + 4*cbidy ), new Dimension( cbsx - 6, cbih ),
		( Data.INIT_MODE == 3 ), Data.RECOURCE_BUNDLE.getString( "MODE4" ), null, checkBoxGroup );
 //подписка на MODE CHANGE события
		subscribe( Data.EVENT_MODE, new ModeChangeEventsHandler() );
//подписка на POWER событие
		subscribe( Data.EVENT_POWER, new PowerEventsHandler() );
//подписка на PHOTONS COUNT события
		subscribe( Data.EVENT_PHOTONS, new PhotonsCountEventsHandler() );
//подписка на ATOM COUNT события
		subscribe( Data.EVENT_ATOMS, new AtomsCountEventsHandler() );
		}
/**	Releases resources of the Host: stops the timer thread,
	then calls the superclass destroy method. */
	public void destroy() {
		// The timer is stopped before the superclass releases the panel.
		if( timer != null )
			timer.stop();
		timer = null;
		super.destroy();
		System.gc();
		}
/** Called by OBJAVA system after creation of the Host. Starts the timer. */
	public void onCreate() {
		super.onCreate();
		// The timer is given the panel's event publisher and the argument 35.
		timer = new SimTimer( getEventPublisher(), 35 );
		timer.start();
		System.gc();
		}
/** Called by OBJAVA system after a MODE CHANGE event. */
	public void onModeChange(int mode) {
		switch( mode ) {
			// Starting a run locks the mode checkboxes, and the pump control if it is shown, so
			// neither can change while the action window runs.
			case 1 : //запуск
				actionWindow.start();
				for( int i = 0; i < 4; i++ )
					checkboxes[i].setEnabled( false );
				if( powerControl.isVisible() )
					powerControl.setEnabled( false );
				break;
			case 2 : //останов
				actionWindow.stop();
				break;
			// Reset clears both models, the action and amplification windows and the output
			// counts, then unlocks the controls that starting locked.
			case 3 : //сброс
				Atom.reset();
				Photon.reset();
				actionWindow.reset();
				diagramWindow.update();
				if( powerControl.isVisible() ) {
					powerControl.setEnabled( true );
					ampWindow.reset();
					ampWindow.update();
					}
				for( int i = 0; i < 4; i++ )
					checkboxes[i].setEnabled( true );
				// The output box is zeroed directly, because Photon.reset does not publish
				// "PHOTONS COUNT".
				outputWindow.setInputCount( 0 );
				outputWindow.setOutputCount( 0 );
				outputWindow.update();
				break;
			// Handled the same way as case 2: the action window is stopped.
			case 4 :
				actionWindow.stop();
				break;
			default :
				break;
			}
		}
/** The completing updating routine.
Redraws every visual component and flushes the buffer */
	public void update() {
		// Repaints every component and then flushes the buffer.
		paintAll();
		flushBuffer();
		}
	}
