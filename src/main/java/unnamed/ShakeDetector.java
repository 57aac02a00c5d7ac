package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Hears the accelerometer once started: a reading past 2.7 g is a shake, which runs the task; the
 * readings of the next second belong to the same shake.
 */
public final class ShakeDetector implements SensorEventListener
{
	private final SensorManager sensorManager;
	private final Runnable onShake;
	private long lastShake;

	public ShakeDetector(Context context, Runnable onShake)
	{
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.onShake = onShake;
	}

	public void start()
	{
		Sensor sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null)
		{
			this.sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	public void stop()
	{
		this.sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event)
	{
		float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (Math.sqrt(x * x + y * y + z * z) > 2.7 && now - this.lastShake > 1000)
		{
			this.lastShake = now;
			this.onShake.run();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
