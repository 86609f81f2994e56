/*
 * Declares a callback pair, workToDo and onComplete, with no arguments or results.
 */
package com.norrerel.leg.surgeon.kids.doctor.interfaces;

public interface IAsyncCallback {
	     public void workToDo();
	     public void onComplete();
	     
	     

}
