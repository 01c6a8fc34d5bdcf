/*
 * Models photons as moving sprites held in one static array that grows and shrinks by copying.
 * Every constructor goes through the private no-argument one, which stamps the current simulation
 * time and registers the photon. tick advances the static time by 1, moves every photon along its
 * straight line, and passes each to Atom.check. A photon that leaves the window plus a 30 px
 * margin is removed and counted as output. drawPhotons must run at least once before tick does
 * anything, because it records the window and its size. Input and output counts are published as
 * "PHOTONS COUNT" whenever the window is known.
 */
package daltevex.objava3sim.laser;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ThinArrow;

/** A model of the photon, the sprite */
public class Photon {
	/**
	 * Null until the first photon is created and again after reset; after the last photon is
	 * removed it becomes an empty array rather than null.
	 */
	private static Photon[] photons = null;	//массив фотонов, находящихся в движении
	/**
	 * Advanced by 1 per tick and not reset by reset, so each photon measures its travel from its
	 * own initTime.
	 */
	private static double time = 0;				//момент времени
//текущие ширина и высота окна, к которому привязаны фотоны
	private static int width = 0;
	private static int height = 0;
//количество фотонов на входе и на выходе и окно, к которому они привязаны
	private static int inputPhotonsCount = 0;
	private static int outputPhotonsCount = 0;
	private static SimWindow window = null;
//
	private double angle;	//угол к горизонтали, под которым движется фотон
	private double cos;
	private double sin;
	private double initX;	//начальные координаты фотона
	private double initY;
	private double y;		//текущие координаты фотона
	private double x;
	private double initTime; //начальный момент времени
	private ThinArrow arrow;
//вспомогательные величины: количество дополнительно рожденных фотонов и атом, который их родил.
	private int inducedPhotonsNumber;
	private Atom parentAtom;
/**	Constructor class */
	private Photon() {
		inducedPhotonsNumber = 0;
		parentAtom = null;
		angle = 0;
		cos = 0;
		sin = 0;
		initX = 0;
		initY = 0;
		x = 0;
		y = 0;
		// Stamps the creation time; position is computed as initX and initY plus 8 px per tick
		// since this moment.
		initTime = time;
		arrow = null;
		// Registering here means every public constructor adds the photon to the moving set.
		insertPhoton( this );
	}
/**	Constructor class */
	private Photon( double startAngle, int startX, int startY ) {
		this();
		angle = startAngle;
		sin = Math.sin( startAngle );
		cos = Math.cos( startAngle );
		initX = startX;
		initY = startY;
		}
/** Constructor; creates an input photon moving horizontally from the left edge at the height cy
and counts it as an input photon */
	public Photon( int cy ) {
		this();
		angle = 0.0;
		sin = 0.0;
		cos = 1.0;
		initX = 0.0;
		initY = cy;
	  	// Counted as an input photon; the event is only published once drawPhotons has recorded a
	  	// window.
	  	inputPhotonsCount++;
		if( window != null )
			window.publishEvent( Data.EVENT_PHOTONS, "nothing" );
		}
/** Constructor; create a photon emitted by the atom in a random direction */
	public Photon( Atom atom ) {
		this();
		parentAtom = atom;
		// Random direction in [0, 2π); the start point is 40 px from the atom's centre along that
		// direction, with y decreasing for upward angles because screen y grows downward.
		angle = 2*Math.PI*Math.random();
		sin = Math.sin( angle );
		cos = Math.cos( angle );
		initX = atom.getX() + 40.0 * cos;
		initY = atom.getY() - 40.0 * sin;
		}
/**	Creates a photon similar to this, and belonging thus to the atom */
	public void copy( Atom atom ) {
	// Each copy is shifted further along (sin, cos) from this photon: the first copy by 6 px, the
	// second by 12 px. For angle 0 that means 6 px and 12 px down.
	int x = (int)( this.x + Data.INDUCED_PHOTONS_DISTANCE*(++inducedPhotonsNumber)*sin );
	int y = (int)( this.y + Data.INDUCED_PHOTONS_DISTANCE*inducedPhotonsNumber*cos );
	// The copy keeps this photon's angle, but its initTime is now, so it moves parallel to the
	// original from the shifted point.
	Photon p = new Photon( angle, x, y );
	p.parentAtom = atom;
	parentAtom = atom;		//исходный фотон тоже помечается этим атомом
	}
/** Removes this photon from the simulation */
	public void disappear() {
	removePhoton( this );
	if( arrow != null )
		arrow.setVisible( false );
	}
/** Draws this photon at the Window w, at the Graphics g;
The photon is drawn as a sine-wave segment ending with an arrow. */
	private void draw( SimWindow w, Graphics g ) {
//определим начало и конец фотона
	double springX = x - Data.PHOTON_LENGTH*cos;
	double springY = y + Data.PHOTON_LENGTH*sin;
	double springEndX = x - Data.PHOTON_ARROW_LENGTH*cos;
	double springEndY = y + Data.PHOTON_ARROW_LENGTH*sin;
//точки пишутся каждую 1 единицу экрана
	double springLength = 22;
	// 22 one-pixel segments with phase step 5π/22 draw two and a half sine periods of amplitude 5.
	double pscale = 5*Math.PI/springLength;
	g.setColor( Data.PHOTON_COLOR );
	double relX, relY = 0, relYplusOne = 0;
	for( relX = 0.0; relX < springLength; relX += 1.0 ) {
		relY = Data.PHOTON_WIDTH * Math.sin( relX * pscale );
		relYplusOne = Data.PHOTON_WIDTH * Math.sin( (relX + 1.0) * pscale );
		g.drawLine( (int)(springX + relX*cos + relY*sin), (int)(springY - (relX*sin - relY*cos)),
			(int)(springX + (relX+1.0)*cos + relYplusOne*sin), (int)(springY - ((relX+1.0)*sin - relYplusOne*cos) ) );
		}
	// The arrow is created on the first draw and only moved on later draws.
	if( arrow == null )
		arrow = new ThinArrow( w, new Point((int)springEndX, (int)springEndY),
			new Point((int)(x - springEndX), (int)(y - springEndY)), Data.PHOTON_COLOR, 5 );
	else {
		arrow.setRefPoint( (int)springEndX, (int)springEndY );
		arrow.setVector( (int)(x - springEndX), (int)(y - springEndY) );
		}
	}
/** Draws all the photons on the Graphics g and Window w */
	public static void drawPhotons( SimWindow w, Graphics g ) {
	// Records the window and its size when a different window draws the photons; tick and move
	// depend on these values.
	if( window != w ) {
		window = w;
		width = window.getSize().width;
		height = window.getSize().height;
		}
	if( photons == null )
		return;
	Color oldColor = g.getColor();
	for( int i = 0; i < photons.length; i++ )
		photons[i].draw( window, g );
	// The caller's colour is restored after all photons are drawn.
	g.setColor( oldColor );
	}
/** Gets "number of input photons" */
	public static int getInputPhotonsCount() {
		return inputPhotonsCount;
		}
/** Gets "number of output photons" */
	public static int getOutputPhotonsCount() {
		return outputPhotonsCount;
		}
/** Gets photons's parent atom */
	public Atom getParentAtom() {
		return parentAtom;
		}
/** Gets photon's x coordinate */
	public int getX() {
		return (int)x;
		}
/** Gets photon's y coordinate */
	public int getY() {
		return (int)y;
		}
/** Inserts a photon into the array "photons" */
	private static void insertPhoton( Photon p ) {
//если он пустой, то просто создаем массив из одного фотона
	if( photons == null ) {
		photons = new Photon[1];
		photons[0] = p;
		}
	else {
//создаем новый массив из элементов предыдущего плюс один дополнительный
		Photon[] newArray = new Photon[photons.length+1];
//копируем туда photons
		System.arraycopy( photons, 0, newArray, 0, photons.length );
//добавляем новый
		newArray[newArray.length - 1] = p;
//сносим в photons
		photons = newArray;
		}
	}
/** Moves this photon, namely, increases its coordinates;
a photon that has left the window disappears and is counted as an output photon */
	private void move() {
	// Out of bounds means more than 30 px past any edge. For width 400, x = 431 is removed, while
	// x = 430 still moves.
	if( (x > width+30) || (x < -30.0) ||
		(y < -30.0) || (y > height+30) ) {
		disappear();
		outputPhotonsCount++;
		if( window != null )
			window.publishEvent( Data.EVENT_PHOTONS, "nothing" );
		return;
		} 
	// With angle 0 and 5 ticks since creation, x = initX + 40 and y stays initY.
	x = initX + Data.PHOTON_SPEED*
		(time-initTime)*Math.cos( angle );
	y = initY - Data.PHOTON_SPEED*
		(time-initTime)*Math.sin( angle );
	}
/** Removes the photon p from the array storing all photons "Photon[] photons" */
	private static void removePhoton( Photon p ) {
	for( int i = 0; i < photons.length; i++ )
		if( photons[i] == p ) {
			removePhotonAt( i );
			return;
			} 
	}
/** Removes the photon from the i-th position in the array storing all photons "Photon[] photons" */
	private static void removePhotonAt( int i ) {
//создаем новый массив из элементов предыдущего минус один удаляемый
	Photon[] newArray = new Photon[photons.length-1];
//копируем туда photons до i-го элемента
	System.arraycopy( photons, 0, newArray, 0, i );
//если в массиве больше одного элемента, допишем хвост
	if( photons.length > 1 )
		System.arraycopy( photons, i+1, newArray, i, photons.length-i-1 );
//сносим в photons
	photons = newArray;
	}
/** Resets photons data */
	public static void reset() {
	if( photons == null )
		return;
	// Hides each arrow, then discards all photons and zeroes both counts without publishing an
	// event.
	for( int i = 0; i < photons.length; i++ )
		if( photons[i].arrow != null )
			photons[i].arrow.setVisible( false );
	photons = null;
	inputPhotonsCount = 0;
	outputPhotonsCount = 0;
	}
/** Sets the parent atom */
	public void setParent( Atom atom ) {
	parentAtom = atom;
	}
/** A simulation tick: advances the time, moves the photons and lets the atoms check them */
	public static void tick() { 
	// Time advances even while there are no photons or no window.
	time += 1.0;
	if( photons == null || window == null )
		return;
//перемещаем все фотоны
	for( int i = photons.length - 1; i >= 0; i-- )
		photons[i].move();
//проверяем взаимодействие фотонов с атомами
	for( int i = 0; i < photons.length; i++ )
		Atom.check( photons[i] );
	}
	}
