package com.allero.timenote.utils
