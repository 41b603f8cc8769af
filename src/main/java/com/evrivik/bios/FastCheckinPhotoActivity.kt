/*
 * Works on a copy of InteractionSingleton.images taken when the activity object is built. The
 * camera callback, the tap handler and delete all change that copy, and only save writes it back
 * into the singleton's list, so cancel discards the changes. The add cell launches
 * TakePicturePreview and appends the returned bitmap. A photo tap stores its index in shownIndex
 * and shows the photo in the image frame, and the frame's delete button removes that index.
 */
package com.evrivik.bios

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrivik.ImageAdapter
import com.evrivik.bios.databinding.ActivityFastCheckinPhotoBinding
import com.evrivik.bios.databinding.FragmentFastCheckinPhotoBinding
import com.evrivik.singletons.InteractionSingleton

/**
 * The photos of a check-in: the add cell takes one with the camera, a tap shows one large with
 * delete. Save hands them to InteractionSingleton.images; cancel leaves those as they were.
 */
class FastCheckinPhotoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFastCheckinPhotoBinding
    private lateinit var photoBinding: FragmentFastCheckinPhotoBinding
    private lateinit var adapter: ImageAdapter
    /**
     * Filled when the activity object is constructed, before onCreate, from the singleton's list
     * as it stands at that moment.
     */
    private val images = ArrayList<Bitmap>(InteractionSingleton.getInstance().images)
    /**
     * Stays -1 until showImage runs; the delete handler removes the element at this index.
     */
    private var shownIndex = -1

    /**
     * Registered as a field initializer, before the activity is created, as the Activity Result
     * API requires. A cancelled capture returns null and adds nothing.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap != null) {
            images.add(bitmap)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFastCheckinPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        photoBinding = FragmentFastCheckinPhotoBinding.bind(findViewById<View>(R.id.photoContent)!!)

        adapter = ImageAdapter(images, this, true)
        // The add cell reports -1, a photo its index in images.
        adapter.setOnCardClickListener { _, index -> if (index < 0) takePhoto.launch(null) else showImage(index) }
        photoBinding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        photoBinding.recyclerView.adapter = adapter
        photoBinding.imageFrame.visibility = View.GONE

        photoBinding.deleteImageButton.setOnClickListener {
            // Example: with three photos, deleting shownIndex 1 moves the third photo to index 1,
            // so the frame is hidden rather than left showing a bitmap that no longer matches the
            // index.
            images.removeAt(shownIndex)
            photoBinding.imageFrame.visibility = View.GONE
            adapter.notifyDataSetChanged()
        }
        binding.saveButton.setOnClickListener {
            InteractionSingleton.getInstance().images.apply {
                // Clearing before addAll replaces the contents of the same list object, so code
                // holding that list sees the saved photos.
                clear()
                addAll(images)
            }
            finish()
        }
        binding.cancelButton.setOnClickListener { finish() }
    }

    private fun showImage(index: Int) {
        shownIndex = index
        photoBinding.imageView.setImageBitmap(images[index])
        photoBinding.imageFrame.visibility = View.VISIBLE
    }
}
