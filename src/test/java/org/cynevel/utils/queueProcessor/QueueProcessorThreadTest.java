/*
 * Sends 10000 tasks through a QueueProcessorThread with a four-thread pool, and each task adds the
 * square of its index through addDataToOutdata. The test checks that every registered output list
 * gets every result exactly once, and that the pool threads end after shutdown.
 */
package org.cynevel.utils.queueProcessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class QueueProcessorThreadTest {

	@Test
	public void cadaResultadoLlegaATodasLasSalidas() throws Exception {
		// Muchas tareas en cuatro hilos, para que los hilos del pool anadan a la vez
		final int tareas = 10000;
		// Each task counts this down, so the test thread can wait for all tasks, with a time
		// limit.
		final CountDownLatch hechas = new CountDownLatch(tareas);
		// A concurrent set records which pool threads ran tasks, so they can be joined after
		// shutdown.
		final Set<Thread> hilos = ConcurrentHashMap.newKeySet();
		QueueProcessorThread procesador = new QueueProcessorThread(4, 4, 1, tareas) {
			@Override
			public void run() {
				for (int i = 0; i < tareas; i++) {
					// The lambda needs an effectively final copy of i.
					final int n = i;
					addTaskToQueue(() -> {
						// The result is added before countDown, so when the latch reaches zero
						// every result has been handed to the outputs.
						addDataToOutdata(n * n);
						hilos.add(Thread.currentThread());
						hechas.countDown();
					});
				}
			}
		};
		QueueProcessorSingleArrayList salida1 = new QueueProcessorSingleArrayList();
		QueueProcessorSingleArrayList salida2 = new QueueProcessorSingleArrayList();
		// Outputs are registered by adding them to the getOutData() list before start, so each
		// result goes to both lists.
		procesador.getOutData().getData().add(salida1);
		procesador.getOutData().getData().add(salida2);

		procesador.start();
		assertTrue(hechas.await(10, TimeUnit.SECONDS));

		Set<Object> esperados = new HashSet<>();
		for (int i = 0; i < tareas; i++) {
			esperados.add(i * i);
		}
		for (QueueProcessorSingleArrayList salida : new QueueProcessorSingleArrayList[] { salida1, salida2 }) {
			// Size 10000 shows that no concurrent add was lost or duplicated. Since the squares
			// are all distinct, the set comparison then proves each value arrived exactly once.
			assertEquals(tareas, salida.getData().size());
			assertEquals(esperados, new HashSet<>(salida.getData()));
		}

		// Al cerrar el pool sus hilos terminan y el programa que lo usa puede salir
		procesador.shutdown();
		// Waits up to 5 seconds for each recorded thread before checking that it has ended.
		for (Thread hilo : hilos) {
			hilo.join(5000);
			assertFalse(hilo.isAlive());
		}
	}
}
