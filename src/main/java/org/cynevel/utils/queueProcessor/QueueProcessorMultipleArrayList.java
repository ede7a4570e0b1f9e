/*
 * Holds a list of QueueProcessorSingleArrayList objects, created empty on first get when none was
 * set.
 */
package org.cynevel.utils.queueProcessor;

import java.util.ArrayList;
import java.util.List;

public class QueueProcessorMultipleArrayList {

	private List<QueueProcessorSingleArrayList> data;

	public void setData(List<QueueProcessorSingleArrayList> data) {
		this.data = data;
	}

	public List<QueueProcessorSingleArrayList> getData() {
		if (data == null) {
			data = new ArrayList<QueueProcessorSingleArrayList>();
		}
		return data;
	}

}
