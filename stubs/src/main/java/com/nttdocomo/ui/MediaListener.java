// Stand-in for the handset: gets a presenter's events on the event thread.
package com.nttdocomo.ui;

public interface MediaListener{
	void mediaAction(MediaPresenter presentador, int tipo, int param);
}
