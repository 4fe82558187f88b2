// Stand-in for the handset: what plays media and reports to a MediaListener.
package com.nttdocomo.ui;

public interface MediaPresenter{
}
