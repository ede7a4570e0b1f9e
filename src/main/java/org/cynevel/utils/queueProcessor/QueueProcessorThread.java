package org.cynevel.utils.queueProcessor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Owns a thread pool that subclasses feed from run() through addTaskToQueue.
 */
public abstract class QueueProcessorThread extends Thread {

	private QueueProcessorSingleArrayList currentData = null;
	private QueueProcessorSingleArrayList resources = null;
	private QueueProcessorMultipleArrayList inData = null;
	private QueueProcessorMultipleArrayList outData = null;


	private ThreadPoolExecutor threadPoolExecutor = null;
	private ArrayBlockingQueue<Runnable> queuePool = null;

	/**
	 * 
	 * @param poolSize
	 *            the number of threads to keep in the pool, even if they are
	 *            idle, unless allowCoreThreadTimeOut is set
	 * @param maxPoolSize
	 *            the maximum number of threads to allow in the pool
	 * @param keepAliveTime
	 *            when the number of threads is greater than the core, this is
	 *            the maximum time that excess idle threads will wait for new
	 *            tasks before terminating.
	 * @param ArrayQueueSize
	 *            the capacity of this queue
	 */
	public QueueProcessorThread(int poolSize, int maxPoolSize, long keepAliveTime, int ArrayQueueSize) {
	
		// The queue is bounded and its capacity must be at least 1. Once it is full and
		// maxPoolSize threads are busy, execute() throws RejectedExecutionException.
		queuePool = new ArrayBlockingQueue<>(ArrayQueueSize);
		
		// keepAliveTime is read as seconds. Threads beyond poolSize start only when the queue is
		// full.
		threadPoolExecutor = new ThreadPoolExecutor(poolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS,queuePool);
	}

	
	
	
	public void setCurrentData(QueueProcessorSingleArrayList currentData) {
		this.currentData = currentData;
	}
	
	public QueueProcessorSingleArrayList getCurrentData() {
		if (currentData == null) {
			currentData = new QueueProcessorSingleArrayList();
		}
		return currentData;
	}	
	
	
	
	public void setInData(QueueProcessorMultipleArrayList inData) {
		this.inData = inData;
	}

	public QueueProcessorMultipleArrayList getInData() {
		if (inData == null) {
			inData = new QueueProcessorMultipleArrayList();
		}
		return inData;
	}

	public void setOutData(QueueProcessorMultipleArrayList outData) {
		this.outData = outData;
	}

	public QueueProcessorMultipleArrayList getOutData() {
		if (outData == null) {
			outData = new QueueProcessorMultipleArrayList();
		}
		return outData;
	}

	
	/**
	 * Adds the same object to every output list. Nothing is added when there are no outputs.
	 */
	public void addDataToOutdata(Object dataUnit){
		for (int i=0; i < getOutData().getData().size(); i++) {
			getOutData().getData().get(i).getData().add(dataUnit);
		}
	}
	
	
	
	
	@Override
	public abstract void run();

	public void addTaskToQueue(Runnable x) {
		this.threadPoolExecutor.execute(x);
	}
	
	/**
	 * The executor reports this value as an approximation.
	 */
	public long getTotalTaskCount(){
		return this.threadPoolExecutor.getTaskCount();
	}
	
	/**
	 * Counts only tasks that are waiting, not running ones.
	 */
	public int getQueueTaskCount(){
		return this.queuePool.size();
	}
	
	public int getActiveTaskCount(){
		return this.threadPoolExecutor.getActiveCount();
	}	
	
	/**
	 * Lets the queued tasks finish and then ends the pool's threads, so the JVM can exit.
	 * addTaskToQueue rejects new tasks afterwards.
	 */
	public void shutdown(){
		this.threadPoolExecutor.shutdown();
	}
	
}
