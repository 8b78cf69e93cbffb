#!/usr/bin/env bash
# Builds XCServer and runs all tests: starts the private MariaDB (scripts/db.sh), reloads schema and seed,
# then `mvn package` (compile, tests, runtime jars into target/lib), under Xvfb where there is no display.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh reset
# the GUI tests want a display: Xvfb's, where there is none
if [ -z "${DISPLAY:-}" ] && command -v xvfb-run >/dev/null; then
  exec xvfb-run -a mvn -B package "$@"
fi
mvn -B package "$@"
