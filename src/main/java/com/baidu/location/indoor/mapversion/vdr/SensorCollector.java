/*
 * Reads motion, orientation and light sensors and forwards each reading to native code through
 * VdrJniWrapper.feedSensorData, with a SensorType code, a value array and the event timestamp. The
 * single instance must be initialised with a Context before startListening or
 * startListeningWithLight registers it. Both do nothing while already listening, and stopListening
 * unregisters every sensor at once unless setKeepListening(true) was called. Rotation events
 * become azimuth, pitch and roll in degrees, and the latest azimuth is kept for getAzimuth.
 */
package com.baidu.location.indoor.mapversion.vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.baidu.location.indoor.mapversion.IndoorJni;

public class SensorCollector implements SensorEventListener {
	/**
	 * Each constant's value is the type code passed to feedSensorData.
	 */
	public enum SensorType {
		ACC_TYPE(1),			// Accelerometer
		GYROSCOPE_TYPE(4),		// Gyroscope (rate)
		ORIENTATION_TYPE(5),	// Orientation derived from the rotation vector
		GRAVITY_TYPE(6),		// The gravity vector. (x, y, z)
		PRESSURE_TYPE(7),		// Barometric pressure
		LIGHT_TYPE(8),			// Luminance
		GAME_ROTATION_TYPE(9);	// Orientation derived from the game rotation vector
		
	    private int value;
	    SensorType(int value) {
	        this.value = value;
	    }

	    public int getValue() {
	        return value;
	    }
	}
	
	private static SensorCollector instance = null;
    
    private Context context;
    private boolean initialized = false;
    private boolean listening = false;
    private SensorManager sensorManager = null;
    
	private Sensor rotationVectorSensor = null;
	private Sensor accelerometer = null;		// Raw accelerometer
	private Sensor gravitySensor = null;		// Gravity vector
	private Sensor gyroscope = null;			// Gyroscope
	private Sensor lightSensor = null;				// Light Sensor
	private Sensor gameRotationSensor = null;	// Game rotation Sensor
    
    private float angles[] = new float[3];
	private float rotationMatrix[] = new float[9];
	
	/**
	 * Both stay -1 until the first rotation or game rotation event.
	 */
	private float azimuth = -1;
	private float pitch = -1;
	
	/**
	 * Set by every handled event before forwarding, so it holds the type of the most recent one.
	 */
	SensorType sensorType;
    
	/**
	 * While true, stopListening returns without unregistering, so the listeners outlive a stop
	 * request.
	 */
	private boolean keepListening = false;
	
	/** Singleton instance */
    public synchronized static SensorCollector getInstance() {
        if(instance == null) {
            instance = new SensorCollector();
        }
        
        return instance;
    }
    
	private SensorCollector() {
        
    }
	
	/**
	 * Runs only once until release; a null Context keeps the one from an earlier call. Sensors the
	 * device lacks are left null.
	 */
	public void init(Context c) {
        if (initialized) {
            return;
        }
        if (c != null) {
        	this.context = c;
        }
        
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);	
		rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		
		gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
		gameRotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR);
		lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
		
		initialized = true;
	}
	
	/**
	 * The handler sets the thread that receives callbacks. With isGameRotation only the
	 * accelerometer and the game rotation vector are registered; otherwise the gyroscope, rotation
	 * vector and gravity sensors replace the game rotation vector.
	 */
	public void startListening(Handler h, boolean isGameRotation) {
		if (!initialized) {
			return;
		}
		if (listening) {
			return;
        }
       
        listening = true;

		if (sensorManager != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, h);

			if (isGameRotation) {
				sensorManager.registerListener(this, gameRotationSensor, SensorManager.SENSOR_DELAY_GAME, h);
			} else {
				sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, h);
				sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_GAME, h);
				sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME, h);
			}
		}
	}
	
	public void startListeningWithLight(Handler h, boolean isGameRotation, boolean withlight) {
		if (!initialized) {
			return;
		}
		if (listening) {
			return;
        }
       
        listening = true;

		if (sensorManager != null) {
			// Nothing is registered unless all five motion sensors exist, even those the chosen
			// mode does not use.
			if (!hasRequiredSensors()) {
				return;
			}

			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, h);

			if (isGameRotation) {
				sensorManager.registerListener(this, gameRotationSensor, SensorManager.SENSOR_DELAY_GAME, h);
			} else {
				sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, h);
				sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_GAME, h);
				sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME, h);
			}
				
			// Light is sampled at the slower normal rate, and only when requested and present.
			if (lightSensor != null && withlight) {
				sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL, h);
			}
		}
	}

	public void setKeepListening(boolean keep) {
		this.keepListening = keep;
	}
	
	public void stopListening() {
		if (!initialized) {
			return;
		}
        
        if (!listening) {
            return;
        }
		
        if (keepListening) {
        	return;
		}
		
        listening = false;
        
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
	}

	/**
	 * Lets init run again afterwards; the context and sensor fields are kept.
	 */
	public void release() {
		stopListening();
		initialized = false;
		sensorManager = null;
	}
	
	/**
	 * Returns 1 when the device has a game rotation vector sensor, else 0.
	 */
	public int getGameRotationFlag() {
		return gameRotationSensor != null ? 1 : 0;
	}
	
	public float getAzimuth() {
		return azimuth;
	}
	
	public boolean hasRequiredSensors() {
		if (accelerometer == null) {
			return false;
		}
		if (rotationVectorSensor == null) {
			return false;
		}
		if (gravitySensor == null) {
			return false;
		}
		if (gyroscope == null) {
			return false;
		}
		if (gameRotationSensor == null) {
			return false;
		}
		
		return true;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		boolean valid = true;
		// Replaced in every case that does not return; unhandled sensor types return without
		// forwarding anything.
		float[] data = new float[3];
		
		switch (event.sensor.getType()) {	
			case Sensor.TYPE_ACCELEROMETER: {
				sensorType = SensorType.ACC_TYPE;
				// Cloned so later changes to event.values do not reach the forwarded array.
				data = event.values.clone();
				// With the debug flag, random noise is added: up to +2 on x, up to -0.5 on y and
				// up to +1 on z.
				if (VdrState.debugSensor) {
					data[0] += (float) Math.random() * 2.0f;
					data[1] -= (float) Math.random() * 0.5f;
					data[2] += (float) Math.random();
				}
			}
			
				break;
			case Sensor.TYPE_ROTATION_VECTOR: {
				sensorType = SensorType.ORIENTATION_TYPE;
				SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
				SensorManager.getOrientation(rotationMatrix, angles);
				float[] orientation = new float[3];
				
				// getOrientation gives azimuth in radians from -pi to pi; negative degrees are
				// moved into 0 to 360, e.g. -90 becomes 270.
				double azimuth = Math.toDegrees(angles[0]);
				
				if (azimuth < 0) {
					orientation[0] = (float) (azimuth + 360) % 360.0f;
				} else {
					orientation[0] = (float)azimuth;
				}
				
				orientation[1] = (float) Math.toDegrees(angles[1]);
				orientation[2] = (float) Math.toDegrees(angles[2]);
				
				data = orientation;
				
				// Stored for getAzimuth, together with the pitch.
				this.azimuth = orientation[0];
				this.pitch = orientation[1];
			}
			
				break;
			case Sensor.TYPE_GAME_ROTATION_VECTOR: {
				sensorType = SensorType.GAME_ROTATION_TYPE;
				SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
				SensorManager.getOrientation(rotationMatrix, angles);
				float[] orientation = new float[3];
				
				double azimuth = Math.toDegrees(angles[0]);
				
				if (azimuth < 0) {
					orientation[0] = (float) (azimuth + 360) % 360.0f;
				} else {
					orientation[0] = (float)azimuth;
				}
				
				orientation[1] = (float) Math.toDegrees(angles[1]);
				orientation[2] = (float) Math.toDegrees(angles[2]);
				
				data = orientation;
				
				// an all-zero orientation is not forwarded
				if ((Math.abs(orientation[0]) < 0.00001) &&
						(Math.abs(orientation[1]) < 0.00001) &&
						(Math.abs(orientation[2]) < 0.00001)) {
					valid = false;
				}
				
				// Unlike the rotation vector case, the stored azimuth comes from
				// IndoorJni.gameToOritation on the first four raw event values. orientation[0] is
				// still what gets forwarded.
				this.pitch = orientation[1];
				this.azimuth = IndoorJni.gameToOritation(event.values[0], event.values[1], event.values[2], event.values[3]);
			}
		
				break;
            
			case Sensor.TYPE_GYROSCOPE: {
				sensorType = SensorType.GYROSCOPE_TYPE;
				data = event.values.clone();
			}
		
				break;
            
			case Sensor.TYPE_GRAVITY: {
				sensorType = SensorType.GRAVITY_TYPE;
				data = event.values.clone();
			}
		
				break;
            
			case Sensor.TYPE_PRESSURE: {
				sensorType = SensorType.PRESSURE_TYPE;
				data = event.values.clone();
			}
		
				break;
				
			case Sensor.TYPE_LIGHT: {
				sensorType = SensorType.LIGHT_TYPE;
				data = event.values.clone();
			}
				break;

			default:
				return;
		}
		
		// Only the all-zero game rotation case clears valid.
		if (valid) {
			VdrJniWrapper.feedSensorData(sensorType.getValue(), data, event.timestamp);
		}
	}
}
