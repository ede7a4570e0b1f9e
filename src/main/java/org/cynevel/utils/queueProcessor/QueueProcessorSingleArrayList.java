package org.cynevel.utils.queueProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QueueProcessorSingleArrayList {

	private List<Object> data;

	public synchronized void setData(List<Object> data) {
		this.data = data;
	}

	/**
	 * Creates the list on first use, so callers never receive null. The list is synchronized
	 * because the pool threads of QueueProcessorThread add to it at the same time.
	 */
	public synchronized List<Object> getData() {
		if (data == null) {
			data = Collections.synchronizedList(new ArrayList<Object>());
		}
		return data;
	}

}
