/*
 * Shows the input and output photon counts plus labels in a decorated window. Host stores new
 * counts through the two setters and then calls update, which repaints. The text blocks are
 * created lazily on the first paint, when the window height is known; later paints only replace
 * the two number strings.
 */
package daltevex.objava3sim.laser;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import daltevex.controls.CUtil;
import daltevex.objava3.CompositeTextBlock;
import daltevex.objava3.SimMetaTeXBlock;
import daltevex.objava3.SimWindow;
import daltevex.objava3.more.ReliefDecoration;

/** Data output window within the simulator */
public class OutputBox extends SimWindow {
	private SimMetaTeXBlock inputLabelMetaTeX;
	private SimMetaTeXBlock outputLabelMetaTeX;
	private SimMetaTeXBlock powerLabelMetaTeX;
	private CompositeTextBlock inputValueMetaTeX;
	private CompositeTextBlock outputValueMetaTeX;
	/**
	 * Both counts start at 0 and change only through the setters; paint formats them with
	 * CUtil.fString.
	 */
	private int inputCount;
	private int outputCount;
	
	public OutputBox( SimWindow parent, Point position, Dimension size) {
		super( parent, position, size );
		inputLabelMetaTeX = null;
		outputLabelMetaTeX = null;
		powerLabelMetaTeX = null;
		inputValueMetaTeX = null;
		outputValueMetaTeX = null;
		inputCount = 0;
		outputCount = 0;
		// Adds a ReliefDecoration to this window and sets its background from Data.
		new ReliefDecoration( this );
		setBkgColor( Data.OUTPUTBOX_BACKGROUND );
		}

	public void paint(Graphics g) {
		super.paint(g);
		// On the first paint the five text blocks are placed at 1/6, 1/3, 1/2, 2/3 and 5/6 of the
		// height; for h = 60 these are y = 10, 20, 30, 40 and 50.
		if( inputLabelMetaTeX == null ) {
			int h = getSize().height;
			inputLabelMetaTeX = new SimMetaTeXBlock( this, new Point( Data.OUTPUT_INSETS, h/6 ),
			Data.OUTPUTBOX_METATEX_PREFIX+Data.RECOURCE_BUNDLE.getString( "INPUT PHOTONS COUNT LABEL" )+Data.OUTPUTBOX_METATEX_POSTFIX, 33 );
			outputLabelMetaTeX = new SimMetaTeXBlock( this, new Point( Data.OUTPUT_INSETS, h/3 ),
			Data.OUTPUTBOX_METATEX_PREFIX+Data.RECOURCE_BUNDLE.getString( "OUTPUT PHOTONS COUNT LABEL" )+Data.OUTPUTBOX_METATEX_POSTFIX, 33 );
			powerLabelMetaTeX = new SimMetaTeXBlock( this, new Point( Data.OUTPUT_INSETS, h/2 ),
			Data.OUTPUTBOX_METATEX_PREFIX+Data.RECOURCE_BUNDLE.getString( "PUMP LEVEL LABEL" )+Data.OUTPUTBOX_METATEX_POSTFIX, 33 );
			inputValueMetaTeX = new CompositeTextBlock( this, new Point( Data.OUTPUT_INSETS, 2*h/3 ),
			Data.OUTPUTBOX_METATEX_PREFIX+Data.RECOURCE_BUNDLE.getString( "INPUT PHOTONS COUNT" )+Data.OUTPUTBOX_METATEX_POSTFIX, CUtil.fString( inputCount, 0 ), "", 33 );
			outputValueMetaTeX = new CompositeTextBlock( this, new Point( Data.OUTPUT_INSETS, 5*h/6 ),
			Data.OUTPUTBOX_METATEX_PREFIX+Data.RECOURCE_BUNDLE.getString( "OUTPUT PHOTONS COUNT" )+Data.OUTPUTBOX_METATEX_POSTFIX, CUtil.fString( outputCount, 0 ), "", 33 );
			}
		else {
			inputValueMetaTeX.setString( CUtil.fString( inputCount, 0 ) );
			outputValueMetaTeX.setString( CUtil.fString( outputCount, 0 ) );
			}
		}
	
	/**
	 * Only stores the value; nothing changes on screen until update is called.
	 */
	public void setInputCount( int ic ) { inputCount = ic; }

	public void setOutputCount( int oc ) { outputCount = oc; }
	
	/**
	 * Same repaint-and-flush sequence as Host.update.
	 */
	public void update() {
		paintAll();
		flushBuffer();
		}
	}
